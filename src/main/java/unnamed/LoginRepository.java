package unnamed;

/**
 * The source of the login view model's requests; LoginActivity hands the implementation to the
 * soft token check of the wallet login (LoginCallback6).
 */
public interface LoginRepository {

    final class Impl implements LoginRepository {
    }
}
