package unnamed;

public final class FocalRequestLambda extends zs8 implements cs8 {
    public final CameraDeviceViewModel owner;

    public FocalRequestLambda(CameraDeviceViewModel cameraDeviceViewModel){
        super(1);
        this.owner = cameraDeviceViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        final FocalRequest focalRequest = (FocalRequest)argument;
        ys8.h(focalRequest, "focalRequest");
        // The action is handed to the owner's executor rather than run here. When it runs depends
        // on that executor.
        this.owner.executor.execute(new ExecutorTasks.Task2<>(true, new FocalRequestAction(this, focalRequest)));
        return up8.INSTANCE;
    }
}
