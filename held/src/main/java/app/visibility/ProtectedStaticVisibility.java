package app.visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.d1_2;
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2;

/**
 * The constructor is private, so instance is the only object of this class.
 */
public final class ProtectedStaticVisibility extends e1_2 {
    public static final ProtectedStaticVisibility instance = new ProtectedStaticVisibility();

    private ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public String b() {
        // The keyword stays protected, with static noted only inside a block comment.
        return "protected/*protected static*/";
    }

    @Override
    public e1_2 d() {
        return d1_2.g_2.c;
    }
}
