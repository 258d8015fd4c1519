package com.dalnedor.ad;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

public class ImageDisplayRunnable implements Runnable {
    public final LoadAndDisplayImageTask task;
    public final int primaryColor;
    public final int secondaryColor;

    public ImageDisplayRunnable(LoadAndDisplayImageTask task, int primaryColor, int secondaryColor) {
        this.task = task;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public void run() {
        task.Ⴅ.ooOO0o0o(task.ܧ, ((ImageTarget) task.o0ooO0O0).getView(), primaryColor, secondaryColor);
    }
}
