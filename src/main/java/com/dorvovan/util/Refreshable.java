package com.dorvovan.util;

/**
 * Implemented by anything that has properties that can be "refreshed".
 */
public interface Refreshable {
    
    /**
     * "Refresh" the object's properties in context.
     */
    void refresh();
}
