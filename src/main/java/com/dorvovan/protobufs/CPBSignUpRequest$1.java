/*
 * Empty package-private class with no fields or methods of its own.
 */
package com.dorvovan.protobufs;

class CPBSignUpRequest$1 {
}
