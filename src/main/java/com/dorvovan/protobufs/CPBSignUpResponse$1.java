/*
 * Empty package-private class with no fields or methods of its own.
 */
package com.dorvovan.protobufs;

class CPBSignUpResponse$1 {
}
