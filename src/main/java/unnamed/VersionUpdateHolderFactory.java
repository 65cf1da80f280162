/*
 * Builds a new VersionUpdateHolder on every get call. It takes a ContextServiceImpl, an
 * AppVersionCache and UpdateFlags from its three suppliers, in that order, and casts each.
 */
package unnamed;

public final class VersionUpdateHolderFactory implements Provider2 {
  public final Provider2 firstSupplier;
  
  public final Provider2 secondSupplier;
  
  public final Provider2 thirdSupplier;
  
  public VersionUpdateHolderFactory(Provider2 firstSupplier, Provider2 secondSupplier, Provider2 thirdSupplier) {
    this.firstSupplier = firstSupplier;
    this.secondSupplier = secondSupplier;
    this.thirdSupplier = thirdSupplier;
  }
  
  @Override
  public final Object get() {
    // A supplier that yields another type fails here with ClassCastException. No holder is cached,
    // so every call queries all three suppliers again.
    return new VersionUpdateHolder((ContextServiceImpl)this.firstSupplier.get(), (AppVersionCache)this.secondSupplier.get(), (UpdateFlags)this.thirdSupplier.get());
  }
}
