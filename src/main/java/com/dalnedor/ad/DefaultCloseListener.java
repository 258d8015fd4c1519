package com.dalnedor.ad;

public class DefaultCloseListener extends CloseListener {
}
