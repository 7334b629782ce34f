/*
 * Class with no fields or methods; only its type is usable.
 */
package com.melneren.pai_my.ui.view;

class EmptyHolder {
}
