// Stand-in for the Fotoapparat camera library (io.fotoapparat:fotoapparat is not on the class path).
// The camera parameters the app's selectors choose among.
package io.fotoapparat.parameter

enum class Flash { Off, On, Auto, Torch }

enum class FocusMode { Fixed, Auto, ContinuousFocusPicture }

enum class LensPosition { Front, Back }

enum class ScaleType { CenterCrop, CenterInside }

data class FpsRange(val min: Int, val max: Int)
