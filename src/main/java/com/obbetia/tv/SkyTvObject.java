package com.obbetia.tv;

/** The TV objects handed to the SkyTvUi callbacks. */
public class SkyTvObject {
    public static class Channel {
    }

    public static class Programme {
    }

    public static class Category {
    }

    public static class OrderItem {
    }
}
