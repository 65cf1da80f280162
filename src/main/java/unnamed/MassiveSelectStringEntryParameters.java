/*
 * Immutable request value holding an entity code, an identification type and number, and a list of
 * parameter strings. Because the constructor is private, it is created only through Builder.build.
 * build checks that all four fields are non-null first, so equals, hashCode and toString can
 * dereference them without null checks. Equality compares all four fields, and hashCode mixes them
 * in the same order.
 */
package unnamed;

import java.util.List;

public final class MassiveSelectStringEntryParameters extends RequestValue
{

    public final String entityBV;
    public final String idType;
    public final String idNumber;
    public final List<String> parameterItems;

    private MassiveSelectStringEntryParameters(String entityBV, String idType, String idNumber, List<String> parameterItems)
    {
        this.entityBV = entityBV;
        this.idType = idType;
        this.idNumber = idNumber;
        this.parameterItems = parameterItems;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof MassiveSelectStringEntryParameters)
        {
            RequestValue that = (RequestValue) obj;
            return this.entityBV.equals(((MassiveSelectStringEntryParameters) that).entityBV) && this.idType.equals(((MassiveSelectStringEntryParameters) that).idType) && this.idNumber.equals(((MassiveSelectStringEntryParameters) that).idNumber) && this.parameterItems.equals(((MassiveSelectStringEntryParameters) that).parameterItems);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Each step XORs the running value with the next field's hash and multiplies by 1000003,
        // wrapping on int overflow. Because the mixing depends on order, swapping the idType and
        // idNumber values changes the hash.
        return ((((((this.entityBV.hashCode() ^ 1000003) * 1000003) ^ this.idType.hashCode()) * 1000003) ^ this.idNumber.hashCode()) * 1000003) ^ this.parameterItems.hashCode();
    }

    @Override
    public String toString()
    {
        return CommonHelpers.newBuilderWithString("MassiveSelectStringEntryParameters{entityBV=").append(this.entityBV).append(", idType=").append(this.idType).append(", idNumber=").append(this.idNumber).append(", parameterItems=").append(this.parameterItems).append("}").toString();
    }

    public static final class Builder extends RequestValue.Builder
    {
        public String entityBV;
        public String idType;
        public String idNumber;
        public List<String> parameterItems;

        public Builder()
        {
        }

        @Override
        public RequestValue build()
        {
            // Each null field adds its name with a leading space. With entityBV and parameterItems
            // null, the message is "Missing required properties: entityBV parameterItems".
            String missing = "";
            if (this.entityBV == null)
            {
                missing = CommonHelpers.concatTwoStrings(missing, " entityBV");
            }
            if (this.idType == null)
            {
                missing = CommonHelpers.concatTwoStrings(missing, " idType");
            }
            if (this.idNumber == null)
            {
                missing = CommonHelpers.concatTwoStrings(missing, " idNumber");
            }
            if (this.parameterItems == null)
            {
                missing = CommonHelpers.concatTwoStrings(missing, " parameterItems");
            }
            if (!missing.isEmpty())
            {
                throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", missing));
            }
            return new MassiveSelectStringEntryParameters(this.entityBV, this.idType, this.idNumber, this.parameterItems);
        }

        /**
         * The base builder's request number is stored as idNumber. The other fields are set by
         * assigning the public fields directly.
         */
        @Override
        public RequestValue.Builder setRequestNumber(String idNumber)
        {
            this.idNumber = idNumber;
            return this;
        }
    }
}
