/*
 * Pins down the integer operations of the generated message's dispatch method, and the case
 * helpers that touch only ASCII letters.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoMessagesTest {
    @Test
    public void messagesAnswerTheProtobufDispatchOperations() {
        ConfigMessage config = ConfigMessage.getDefaultInstance();
        assertEquals((byte) 1, config.dispatch(1, null));
        // Operation 3 returns the schema info: its default instance is this message, and its sixth
        // object is the enum validity checker.
        MessageSchemaInfo info = (MessageSchemaInfo) config.dispatch(3, null);
        assertSame(config, info.defaultInstance);
        assertSame(ValidTypeChecker.INSTANCE, info.objects[5]);
        assertTrue(config.dispatch(4, null) instanceof ConfigMessage);
        // Operation 4 builds a new message on every call, unlike operation 6, which returns the
        // shared default.
        assertNotSame(config, config.dispatch(4, null));
        assertTrue(config.dispatch(5, null) instanceof ConfigMessageBuilder);
        assertSame(config, config.dispatch(6, null));
        assertTrue(ValidTypeChecker.INSTANCE.isValid(4));
        // An unrecognised value such as 99 reads back as AD_FORMAT_TYPE_UNSPECIFIED.
        assertEquals(AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED, new UnmodifiableFormatTypeList(java.util.Arrays.asList(1, 99)).get(1));
    }

    @Test
    public void asciiCaseHelpersLeaveOtherCharactersAlone() {
        // Only A–Z and a–z are changed, so Ä stays as it is.
        assertEquals("hello-\u00c4", CsiUtils.toLowerAscii("HeLLo-\u00c4"));
        assertEquals("ABC[", CsiUtils.toUpperAscii("abC["));
        assertTrue(CsiUtils.equalsIgnoreCaseAscii("Ab", "aB"));
        // '[' and '{' differ by the same 32 as a case pair, but they are not letters, so they
        // don't match.
        assertEquals(false, CsiUtils.equalsIgnoreCaseAscii("a[", "A{"));
        assertEquals(4, CsiUtils.mapGroup(3));
    }
}
