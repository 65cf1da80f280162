/*
 * Plain mutable holder of report search criteria, including which kind of date the from and to
 * bounds apply to. It has no behaviour and no validation.
 */
package unnamed;

public class ReportFilter {

    public enum DateType {
        DATE_OF_ISSUE("Fecha de emisión"),
        DATE_OF_PAID("Fecha de pago");

        /**
         * Display label passed to the constructor for each constant.
         */
        public String desc;

        DateType(String desc) {
            this.desc = desc;
        }
    }

    public boolean searchByNumber;
    public String rol;
    public String identificationNumber;
    public String status;
    public DateType dateType;
    public String dateFrom;
    public String dateTo;
    public String identificationType;
    public String checkNumber;

}
