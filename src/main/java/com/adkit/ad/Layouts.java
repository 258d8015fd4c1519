package com.adkit.ad;

import com.game.BallBlast.R;

public final class Layouts {
    public static final int permission_dialog_layout = R.layout.permission_dialog_layout;
}
