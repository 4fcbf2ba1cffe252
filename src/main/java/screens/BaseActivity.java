package screens;

/** app.screens.BaseActivity under the name the detail screen extends. */
public abstract class BaseActivity extends app.screens.BaseActivity {
}
