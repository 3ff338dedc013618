/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dorvovan.protobufs;

class CPBDateTimeUtc$1 {
}
