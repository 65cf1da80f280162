/*
 * Stand-in for the document search box of the vendor's native ID capture library
 * (com.qualevik.idcapture.IDCaptureSearchBox). Only the native side reads it; nothing in the tree
 * sets any of it.
 */
package com.qualevik.idcapture;

public class IDCaptureSearchBox {
}
