/*
 * Declares a package-private class with no fields or methods.
 */
package com.melneren.pai_my.ui.page.activity;

class InterestPlaceholder {
}
