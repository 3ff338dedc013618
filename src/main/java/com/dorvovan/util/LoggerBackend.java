package com.dorvovan.util;

/**
* Abstract interface for a Logger implementation. There are two implementations: CrashlyticsLogger
* and AndroidLogger.
*/
interface LoggerBackend {
    /**
     * Callers pass a finished message. Both implementations log it under the tag "DorvoVan".
     */
    void info(String msg);
    void exception(Throwable t, String msg);
    void error(String msg);
    void warn(String msg);
    void debug(String msg);    
}
