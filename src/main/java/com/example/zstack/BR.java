package com.example.zstack;

/**
 * Ids of the layouts' binding variables, as the binding classes use them.
 */
public class BR {
    /**
     * These ids index DataBinderMapperImpl.VARIABLES, so values and order must stay matched.
     */
    public static final int _all = 0;
    public static final int view = 1;
    public static final int viewmodel = 2;
}
