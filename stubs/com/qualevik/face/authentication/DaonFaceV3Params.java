/*
 * Stand-in for the template options of the vendor's native face template engine
 * (com.qualevik.face.authentication.DaonFaceV3Params). The native side reads them; nothing in
 * the tree sets any, so the defaults object carries none.
 */
package com.qualevik.face.authentication;

public class DaonFaceV3Params {
}
