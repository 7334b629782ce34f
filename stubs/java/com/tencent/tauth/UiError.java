/*
 * Stand-in for the outside QQ sign-in SDK's error answer (com.tencent.tauth.UiError); the app
 * reads nothing from it.
 */
package com.tencent.tauth;

/**
 * Empty here, while the QQ SDK's UiError carries errorCode, errorMessage and errorDetail.
 */
public class UiError {
}
