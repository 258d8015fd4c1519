package com.dalnedor.ad;

import com.android.gs.mi.AdCallback;

public class AdCallbackWrapper extends AdCallback {
    public final AdCallback wrappedCallback;
    public boolean resultSent = false;
    public boolean closed = false;
    public final int mode;

    public AdCallbackWrapper(AdCallback originalCallback, int modeFlag) {
        this.mode = modeFlag;
        this.wrappedCallback = originalCallback;
    }

    @Override
    public void result(int i) {
        switch (mode) {
            case 0:
                try {
                    if (wrappedCallback != null) {
                        if (6 == i) {
                            if (!resultSent) {
                                resultSent = true;
                                closed = true;
                                wrappedCallback.result(i);
                            }
                        } else {
                            wrappedCallback.result(i);
                        }

                        if (3 == i || 2 == i || 7 == i) {
                            if (!closed) {
                                resultSent = true;
                                closed = true;
                                wrappedCallback.result(8);
                            }
                        }
                    }
                } catch (Throwable e) {
                }
                break;

            case 1:
                try {
                    if (wrappedCallback != null) {
                        if (6 == i) {
                            if (!resultSent) {
                                resultSent = true;
                                closed = true;
                                wrappedCallback.result(i);
                            }
                        } else {
                            wrappedCallback.result(i);
                        }

                        if (1 == i) {
                            if (!resultSent) {
                                resultSent = true;
                                closed = true;
                                wrappedCallback.result(6);
                            }
                        } else if (4 != i) {
                            if (3 == i || 7 == i) {
                                if (!closed) {
                                    resultSent = true;
                                    closed = true;
                                    wrappedCallback.result(8);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                }
                break;

            default:
                if (wrappedCallback != null) {
                    if (6 == i) {
                        if (!resultSent) {
                            resultSent = true;
                            closed = true;
                            wrappedCallback.result(i);
                        }
                    } else {
                        wrappedCallback.result(i);
                    }

                    if (4 == i || 5 == i) {
                        if (!resultSent) {
                            resultSent = true;
                            closed = true;
                            wrappedCallback.result(6);
                        }
                    }

                    if (3 == i || 2 == i || 7 == i) {
                        if (!closed) {
                            closed = true;
                            wrappedCallback.result(8);
                        }
                    }
                }
                break;
        }
    }
}
