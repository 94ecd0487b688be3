package com.alvenor.mlautoread.AS;

/**
 * EventBus event: the accessibility service connected (open) or went.
 */
public class OpenAsBean {
    private final boolean open;

    public OpenAsBean(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
