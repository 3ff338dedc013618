/*
 * Declares a package-private final subclass of q that adds no members of its own.
 */
package com.commonsware.cwac.camera;

final class s extends q {}
