/*
 * Plain holder for one capture outcome: the four corner points of the found document, a Quality
 * block of measurements and a Face block with a bounding box. All fields are public and there is
 * no logic beyond resetting the face and building text. Face and Quality are inner classes, so
 * each instance belongs to an enclosing result, which the field initialisers create for every new
 * result.
 */
package com.qualevik.idcapture;

public class IDCaptureResult {
	
	/**
	 * Non-static inner class, so a Face can only be made through an IDCaptureResult instance.
	 */
	public class Face {
		public boolean isFound;
		public int UpperLeftX;
		public int UpperLeftY;
		public int LowerRightX;
		public int LowerRightY;
		
		/**
		 * Puts the face back to not-found with a zero-sized box at the origin, ready to reuse the
		 * object for another capture.
		 */
		public void clear() {
			isFound = false;
			UpperLeftX = 0;
			UpperLeftY = 0;
			LowerRightX = 0;
			LowerRightY = 0;
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("Face{");
			sb.append(" isFound: ");
			sb.append(isFound);
			sb.append(", upperLeftX: ");
			sb.append(UpperLeftX);
			sb.append(", upperLeftY: ");
			sb.append(UpperLeftY);
			sb.append(", lowerRightX: ");
			sb.append(LowerRightX);
			sb.append(", lowerRightY: ");
			sb.append(LowerRightY);
			sb.append("}");
			return sb.toString();
		}
	}
	
	/**
	 * Holds no reset method, so reused values stay until overwritten.
	 */
	public class Quality {
		public boolean isAvailable;
		public double		Summary;
		public double		AspectRatio;
		public double		Size;
		public double		VertDistort;
		public double		HorizDistort;
		public double	MinInternalAngle;
		public double	MaxInternalAngle;
		public double	SumInternalAngle;
		public double		GlareAdaptive;
		public double		GlareFixed;
		public double		LocalBlur;
		public double		GlobalBlur;
		public int IDSourceWidth;
		public int IDSourceHeight;
		public int DPIsource;
		public int IDDewarpedWidth;
		public int IDDewarpedHeight;
		public int DPIdewarped;
		
		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("Quality{");
			sb.append(" isAvailable: ");
			sb.append(isAvailable);
			sb.append(", summary: ");
			sb.append(Summary);
			sb.append(", aspectRatio: ");
			sb.append(AspectRatio);
			sb.append(", size: ");
			sb.append(Size);
			sb.append(", vertDistort: ");
			sb.append(VertDistort);
			sb.append(", horizDistort: ");
			sb.append(HorizDistort);
			sb.append(", minInternalAngle: ");
			sb.append(MinInternalAngle);
			sb.append(", maxInternalAngle: ");
			sb.append(MaxInternalAngle);
			sb.append(", sumInternalAngle: ");
			sb.append(SumInternalAngle);
			sb.append(", glareAdaptive: ");
			sb.append(GlareAdaptive);
			sb.append(", glareFixed: ");
			sb.append(GlareFixed);
			sb.append(", localBlur: ");
			sb.append(LocalBlur);
			sb.append(", globalBlur: ");
			sb.append(GlobalBlur);
			sb.append(", IDSourceWidth: ");
			sb.append(IDSourceWidth);
			sb.append(", IDSourceHeight: ");
			sb.append(IDSourceHeight);
			sb.append(", DPIsource: ");
			sb.append(DPIsource);
			sb.append(", IDDewarpedWidth: ");
			sb.append(IDDewarpedWidth);
			sb.append(", IDDewarpedHeight: ");
			sb.append(IDDewarpedHeight);
			sb.append(", DPIdewarped: ");
			sb.append(DPIdewarped);
			sb.append("}");
			return sb.toString();
		}
	}
	
	public boolean isAvailable;
	public boolean isUpdated;
	/**
	 * Corners run clockwise from upper left: upper left, upper right, lower right, lower left.
	 */
	public int UpperLeftX;
	public int UpperLeftY;
	public int UpperRightX;
	public int UpperRightY;
	public int LowerRightX;
	public int LowerRightY;
	public int LowerLeftX;
	public int LowerLeftY;
	public Quality quality = new Quality();
	public Face face = new Face();
	
	public IDCaptureResult() throws IDCaptureException {
	}
	
	@Override
	public String toString() {
		// isUpdated is not included in this text.
		StringBuffer sb = new StringBuffer("IDCaptureResult{");
		sb.append(" isAvailable: ");
		sb.append(isAvailable);
		sb.append(", upperLeftX: ");
		sb.append(UpperLeftX);
		sb.append(", upperLeftY: ");
		sb.append(UpperLeftY);
		sb.append(", upperRightX: ");
		sb.append(UpperRightX);
		sb.append(", upperRightY: ");
		sb.append(UpperRightY);
		sb.append(", lowerRightX: ");
		sb.append(LowerRightX);
		sb.append(", lowerRightY: ");
		sb.append(LowerRightY);
		sb.append(", lowerLeftX: ");
		sb.append(LowerLeftX);
		sb.append(", lowerLeftY: ");
		sb.append(LowerLeftY);
		sb.append(", ");
		// quality is dereferenced without a check, so it must be non-null here, unlike face, which
		// is tested below.
		sb.append(quality.toString());
		// Printing "Face: null" instead of calling toString keeps a result whose face field was
		// set to null from throwing.
		if (face != null) {
			sb.append(", ");
			sb.append(face.toString());
		}
		else {
			sb.append(", Face: ");
			sb.append("null");
		}
		sb.append("}");
		return sb.toString();
	}

}
