package app.donut.screen;

public abstract class ButtonLabelHolder {
    public static final a1.c_2 buttonLabel;

    static {
        ButtonLabelContent buttonLabelContent = ButtonLabelContent.INSTANCE;
        // Built once at class load, so every caller shares one lambda instance under the same key.
        buttonLabel = new a1.c_2(-864399403, buttonLabelContent, false);
    }
}
