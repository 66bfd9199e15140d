/*
 * Lazily creates a Tv object on the first call and returns that stored instance on later calls.
 */
package android.amlogic;

public class SingletonTv {
    private static Tv tv_inst = null;

    public static Tv instantiate(){
        if(tv_inst==null)
            tv_inst = new Tv();

        return tv_inst;
    }
}
