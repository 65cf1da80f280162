package unnamed;

import com.veldenia.service.ActionService;

public abstract class BaseActionHandler<T extends ActionService> implements ActionService.a {

    public T service;

    public Logger10 logger;

    /**
     * Reads the service's logger once; a null service throws NullPointerException.
     */
    public BaseActionHandler(T service) {
        this.service = service;
        this.logger = service.getLogger();
    }

}
