/*
 * Base for intent actions that keeps the ActionService it serves and takes that service's logger
 * once, at construction.
 */
package unnamed;

import com.veldenia.service.ActionService;

import org.slf4j.Logger;

public abstract class BaseActionHandler<T extends ActionService> implements ActionService.IntentAction {

    public T service;

    public Logger logger;

    public BaseActionHandler(T service) {
        this.service = service;
        this.logger = service.getLogger();
    }

}
