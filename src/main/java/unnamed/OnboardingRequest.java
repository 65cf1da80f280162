package unnamed;

import ar.bramevan.communication.services.common.entities.BasicIndividualData;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.KeyType;

/**
 * Class to represent an information set that can be sent to OB flow
 * and that serves as input payload for consumer call.
 */
public class OnboardingRequest extends JsonBuilderBase {

    public static final String AUTHENTICATION_PATH = "authentication";
    public static final String KEY_TYPE_PATH = "keyType";
    public static final String PRE_ADHESION_TOKEN_PATH = "token";
    public static final String CUSTOMER_PATH = "customer";
    public static final String PROSPECT_PATH = "prospect";
    public static final String BASIC_INDIVIDUAL_DATA_PATH = "basicIndividualData";


    public AuthenticationSection authentication;

    public KeyType keyType;
    public TokenElement preAdhesionToken;
    public Customer customer;
    public ProspectIdField prospect;
    public BasicIndividualData basicIndividualData;
    public GenericParamsBuilder generic;


    /**
     * Public constructor for OnboardingRequest objects.
     *
     * @param alias                dynamic authentication alias
     * @param authenticationAnswer dynamic authentication answer
     * @param keyTypeValue         value given to the key type
     * @param value                pre-adhesion token value
     * @param prospectId           prospect Id
     * @param entityBV             entity bv
     * @param birthDate            customer date of birth
     * @param validated            value of the "validated" generic parameter
     */
    public OnboardingRequest(String alias, String authenticationAnswer, String keyTypeValue, String value, String prospectId,
                      String entityBV, String birthDate, String validated) {

        // Each section is built locally and assigned to the fields only at the end.
        AuthenticationSection auth = new AuthenticationSection();
        KeyType key = new KeyType();

        ProspectIdField prospect = new ProspectIdField();

        BasicIndividualData basicIndividual = new BasicIndividualData();
        Customer customer = new Customer();
        TokenElement token = new TokenElement();

        // Only entityBV is set on the customer; its other fields keep their defaults.
        customer.entityBV = entityBV;

        // Alias and answer go into the nested dynamicAuthenticacion object of the new section.
        auth.dynamicAuthenticacion.alias = alias;
        auth.dynamicAuthenticacion.authenticationAnswer = authenticationAnswer;

        key.setMnemonic(keyTypeValue);
        prospect.prospectId = prospectId;
        // The parameter named value is the pre-adhesion token.
        token.value = value;
        basicIndividual.sBirthDate = birthDate;

        this.authentication = auth;
        this.keyType = key;
        this.preAdhesionToken = token;
        this.prospect = prospect;
        this.customer = customer;
        this.basicIndividualData = basicIndividual;
        GenericParamsBuilder builderGeneric = new GenericParamsBuilder();
        // "validated" is sent as a string parameter under the generic section.
        builderGeneric.setStringParam("validated", validated);
        this.generic = builderGeneric;
    }


    /**
     * Builds onboarding request input payload.
     */
    @Override
    public void buildJson() {
        // Each section is merged under its own top-level key. The keys come from the *_PATH
        // constants, except "generic", which is written as a literal.
        mergeFrom(AUTHENTICATION_PATH, authentication);
        mergeFrom(KEY_TYPE_PATH, keyType);
        mergeFrom(PRE_ADHESION_TOKEN_PATH, preAdhesionToken);
        mergeFrom(CUSTOMER_PATH, customer);
        mergeFrom(PROSPECT_PATH, prospect);
        mergeFrom(BASIC_INDIVIDUAL_DATA_PATH, basicIndividualData);
        mergeFrom("generic", generic);
    }
}
