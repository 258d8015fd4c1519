package com.adkit.ad;

import com.game.BallBlast.R;

public final class Styles {
    public static final int dialog = R.style.dialog;
}
