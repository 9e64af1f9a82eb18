/*
 * Empty class with no fields or methods; it holds no options.
 */
package com.quavafen.stepaward.business.drawable;

public class EmptyDrawableOptions {
}
