package app.permission;

public class PermissionGuideAliasActivity extends PermissionGuideActivity {

}
