// Stand-in for the InfiniteIndicator library (cn.lightsky.infiniteindicator): only the members the app calls.
package cn.lightsky.infiniteindicator;

/**
 * One banner page: an id and the resource its image comes from (a URL).
 */
public class Page {
    public String data;
    public Object res;

    public Page(String data, Object res) {
        this.data = data;
        this.res = res;
    }
}
