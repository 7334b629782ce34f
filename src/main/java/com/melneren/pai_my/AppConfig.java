/*
 * Declares an empty final class that has no fields or methods.
 */
package com.melneren.pai_my;

public final class AppConfig
{
}
