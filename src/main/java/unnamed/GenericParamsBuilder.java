/*
 * Fluent builder for message fields under the generic root. Each setter records a type name for
 * the field's /generic/name path, puts the value under the dotted key generic.name, and returns
 * this so calls chain. setBooleanParam, setStringParam, setCredit and setDebit add the type
 * attribute through addAttribute. The other named setters pass the same type name and path to
 * CommonHelpers.sendErrorPayload.
 */
package unnamed;

public class GenericParamsBuilder
  extends JsonBuilderBase
{
  /**
   * These constants hold the same strings that the setters write as literals; changing a constant
   * leaves the setters unchanged.
   */
  public static final String BOOLEAN_TYPE = "java.lang.Boolean";
  public static final String DATE_TYPE = "java.lang.Date";
  public static final String INTEGER_TYPE = "java.lang.Integer";
  public static final String ROOT_PATH = "generic";
  public static final String STRING_TYPE = "java.lang.String";
  public static final String TYPE = "type";
  
  @Override
  public void buildJson() {}
  
  /**
   * Works for any field name, and the value stays a String even though it is tagged Boolean. For
   * example, name "active" gives path /generic/active and key generic.active.
   */
  public GenericParamsBuilder setBooleanParam(String name, String value)
  {
    addAttribute("/generic/" + name, new XmlNode.Attribute2("type", "java.lang.Boolean"));
    putValue("generic." + name, value);
    return this;
  }
  
  public GenericParamsBuilder setChannelId(String value)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.String", this ,"/generic/channelId");
    putValue("generic.channelId",value);
    return this;
  }
  
  /**
   * Both the path and the key use the spelling checkFuncionality, not the method's spelling; the
   * two must stay identical to each other.
   */
  public GenericParamsBuilder setCheckFunctionality(String value)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.String", this, "/generic/checkFuncionality");
    putValue("generic.checkFuncionality", value);
    return this;
  }
  
  public GenericParamsBuilder setConversionFactor(String value)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.String", this, "/generic/conversionFactor");
    putValue("generic.conversionFactor", value);
    return this;
  }
  
  public GenericParamsBuilder setCountry(String value)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.String",this,"/generic/country");
    putValue("generic.country", value);
    return this;
  }
  
  /**
   * Unlike setBooleanParam, the field name is fixed to isCredit and the value is stored as a
   * boolean rather than a string; setDebit does the same for isDebit.
   */
  public GenericParamsBuilder setCredit(boolean value)
  {
    addAttribute("/generic/isCredit", new XmlNode.Attribute2("type", "java.lang.Boolean"));
    putValue("generic.isCredit",value);
    return this;
  }
  
  /**
   * Tagged java.lang.Date, but the value is stored as the caller's string, so its format is
   * whatever the caller supplies; setDateTo behaves the same.
   */
  public GenericParamsBuilder setDateFrom(String value)
  {
    CommonHelpers.sendErrorPayload("type","java.lang.Date", this,"/generic/dateFrom");
    putValue("generic.dateFrom", value);
    return this;
  }
  
  public GenericParamsBuilder setDateTo(String value)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.Date", this, "/generic/dateTo");
    putValue("generic.dateTo",value);
    return this;
  }
  
  public GenericParamsBuilder setDebit(boolean value)
  {
    addAttribute("/generic/isDebit", new XmlNode.Attribute2("type", "java.lang.Boolean"));
    putValue("generic.isDebit",value);
    return this;
  }
  
  public GenericParamsBuilder setEnumName(String value)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.String",this,"/generic/enumName");
    putValue("generic.enumName", value);
    return this;
  }
  
  public GenericParamsBuilder setKey(String value)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.String", this,"/generic/key");
    putValue("generic.key",value);
    return this;
  }
  
  public GenericParamsBuilder setLanguage(String language)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.String",this, "/generic/language");
    putValue("generic.language",language);
    return this;
  }
  
  public GenericParamsBuilder setQueryType(String value)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.String",this, "/generic/queryType");
    putValue("generic.queryType",value);
    return this;
  }
  
  public GenericParamsBuilder setScopeUri(String value)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.String",this,"/generic/scopeUri");
    putValue("generic.scopeUri", value);
    return this;
  }
  
  public GenericParamsBuilder setServerName(String value)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.String", this ,"/generic/serverName");
    putValue("generic.serverName", value);
    return this;
  }
  
  public GenericParamsBuilder setSetName(String value)
  {
    CommonHelpers.sendErrorPayload("type", "java.lang.String",this,"/generic/setName");
    putValue("generic.setName",value);
    return this;
  }
  
  /**
   * Same as setBooleanParam but tagged java.lang.String; the name goes into both the path and the
   * key exactly as given.
   */
  public GenericParamsBuilder setStringParam(String name, String value)
  {
    addAttribute("/generic/" + name, new XmlNode.Attribute2("type", "java.lang.String"));
    putValue("generic." + name, value);
    return this;
  }
  
  public GenericParamsBuilder setTableName(String value)
  {
    CommonHelpers.sendErrorPayload("type","java.lang.String",this,"/generic/tableName");
    putValue("generic.tableName",value);
    return this;
  }
}
