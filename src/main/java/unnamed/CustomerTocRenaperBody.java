package unnamed;

public class CustomerTocRenaperBody extends BaseRequest {
   public String identificationNumber;
   public String identificationType;
   public int increment;
   public boolean reset;

   public CustomerTocRenaperBody(String identificationType, String identificationNumber, int increment, boolean reset) {
      this.identificationNumber = identificationNumber;
      this.identificationType = identificationType;
      this.increment = increment;
      this.reset = reset;
   }

   @Override
   public void buildJson() {
      // Residence is fixed to "ARG" and banking type to "RETAIL_BANKING"; only the identification
      // type and number vary, with increment and reset sent under generic.
      this.putValue("customer.residenceCode.mnemonic", "ARG");
      this.putValue("customer.bankingType.mnemonic", "RETAIL_BANKING");
      this.putValue("customer.identificationType.mnemonic", this.identificationType);
      this.putValue("customer.identificationNumber", this.identificationNumber);
      this.putValue("generic.increment", this.increment);
      this.putValue("generic.reset", this.reset);
   }
}
