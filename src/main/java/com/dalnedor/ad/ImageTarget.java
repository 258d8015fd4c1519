package com.dalnedor.ad;

import android.view.View;

public interface ImageTarget {
    View getView();
}
