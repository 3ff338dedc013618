/*
 * Declares an empty package-private class without any fields or methods.
 */
package com.dorvovan.protobufs;

class CPBPasswordUpdateResponse$1 {
}
