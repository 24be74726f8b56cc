package cn.com.ixrarex.bailianmobile.libs.pools;

public final class R {
    private R()
    {
    }

    public static final class string
    {
        public static final int app_name = 2131755071;

        private string()
        {
        }
    }
}
