/*
 * Runnable that reports status 4 for a module in a session to its ModuleManager. A missing manager
 * ends run with a NullPointerException, while an AppException2 from the report is only logged and
 * not rethrown.
 */
package unnamed;

public final class ModuleCompletionTask implements Runnable {
  public final ModuleManager moduleManager;
  public final int sessionId;
  public final String moduleName;
  public ModuleCompletionTask(ModuleManager moduleManager, int sessionId, String moduleName) {
    this.moduleManager = moduleManager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
  }
  @Override
  public final void run() {
    ModuleManager moduleManager = this.moduleManager;
    int sessionId = this.sessionId;
    String moduleName = this.moduleName;
    if (moduleManager == null) {
      throw null;
    }
    try {
      moduleManager.notifyModuleStatus(sessionId, moduleName, 4);
    } catch (AppException2 moduleUnavailableException) {
      ModuleManager.logger.error("notifyModuleCompleted failed", moduleUnavailableException);
    }
  }
}
