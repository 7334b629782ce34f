/*
 * Empty package-private class that declares no fields or methods.
 */
package com.melneren.pai_my.util;

class EmptyRegionHolder{
}
