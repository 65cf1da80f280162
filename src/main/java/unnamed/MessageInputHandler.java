package unnamed;

public final class MessageInputHandler extends LambdaBase implements cs8 {

   public final AccountsViewModel model;
   public final rr8<up8> onSend;

   @Override
   public Object invoke(Object p1) {
      String message = (String) p1;
      ys8.g(message, "it");
      AccountsViewModel model = this.model;
      ys8.g(message, "<set-?>");
      model.messageToSend = message;
      this.onSend.invoke();
      return up8.INSTANCE;
   }

   public MessageInputHandler(AccountsViewModel model, rr8<up8> onSend) {
      super(1);
      this.model = model;
      this.onSend = onSend;
   }
}
