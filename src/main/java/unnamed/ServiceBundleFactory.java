/*
 * Provider that assembles a new ServiceBundle on every get call from nine other providers. The
 * transport provider is resolved through Providers.provide; each other provider is called with get
 * and its result cast to a data type. The values go into the ServiceBundle constructor by
 * position. The pairing of provider field, cast type and argument slot written in get therefore
 * decides which value lands where.
 */
package unnamed;

public final class ServiceBundleFactory implements Provider2 {
   public final Provider2 cardProvider;
   public final Provider2 contactProvider;
   public final Provider2 coreProvider;
   public final Provider2 geoProvider;
   public final Provider2 limitProvider;
   public final Provider2 paymentProvider;
   public final Provider2 riskProvider;
   public final Provider2 accountProvider;
   public final Provider2 transportProvider;

   public ServiceBundleFactory(Provider2 coreProvider, Provider2 transportProvider, Provider2 geoProvider, Provider2 paymentProvider, Provider2 cardProvider, Provider2 accountProvider, Provider2 contactProvider, Provider2 limitProvider, Provider2 riskProvider) {
      this.coreProvider = coreProvider;
      this.transportProvider = transportProvider;
      this.geoProvider = geoProvider;
      this.paymentProvider = paymentProvider;
      this.cardProvider = cardProvider;
      this.accountProvider = accountProvider;
      this.contactProvider = contactProvider;
      this.limitProvider = limitProvider;
      this.riskProvider = riskProvider;
   }

   @Override
   public final Object get() {
      // Each provider is called once per get, in the fixed order written here. The cast types
      // follow the constructor's argument order, and a provider that yields any other type makes
      // its cast throw ClassCastException.
      CoreData coreData = (CoreData)this.coreProvider.get();
      ApiProvider apiProvider = Providers.provide(this.transportProvider);
      TransportData transportData = (TransportData)this.geoProvider.get();
      GeoData geoData = (GeoData)this.paymentProvider.get();
      PaymentData paymentData = (PaymentData)this.cardProvider.get();
      CardData cardData = (CardData)this.accountProvider.get();
      AccountData accountData = (AccountData)this.contactProvider.get();
      ContactData contactData = (ContactData)this.limitProvider.get();
      LimitData limitData = (LimitData)this.riskProvider.get();
      ServiceBundle bundle = new ServiceBundle(coreData, apiProvider, transportData, geoData, paymentData, cardData, accountData, contactData, limitData);
      return bundle;
   }
}
