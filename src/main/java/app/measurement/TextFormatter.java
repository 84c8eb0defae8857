/*
 * Renders a generated message as indented debug text, finding its fields by reflection on the
 * class's declared methods. toDebugString writes a '#' header and hands off to printFields, which
 * decides which getters count as fields and whether each is set. printField then formats one value
 * and recurses back into printFields for nested messages, indenting them two more spaces. Field
 * names come from getter names passed through toSnakeCase, and unknown fields close each message.
 */
package app.measurement;

import app.ads.ByteString;
import app.ads.GeneratedMessageBase;
import app.ads.UnknownFields;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class TextFormatter {
    /**
     * The header has no trailing newline; each field printed after it starts with its own newline.
     */
    public static String toDebugString(GeneratedMessageBase message, String someString) {
        StringBuilder sb = new StringBuilder();
        sb.append("# ").append(someString);
        printFields(message, sb, 0);
        return sb.toString();
    }

    public static void printFields(GeneratedMessageBase message, StringBuilder sb, int offset) {
        // getters maps zero-argument methods by name; setters, despite its name, maps every
        // declared method by name, with overloads overwriting each other. nonSetters is a TreeSet,
        // so fields print in alphabetical order of getter name.
        Map getters = new HashMap();
        Map setters = new HashMap();
        Set nonSetters = new TreeSet();

        for (Method method : message.getClass().getDeclaredMethods()) {
            setters.put(method.getName(), method);

            if (method.getParameterTypes().length == 0) {
                getters.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    nonSetters.add(method.getName());
                }
            }
        }

        for (String name : (Set<String>) nonSetters) {
            String property = name;

            if (name.startsWith("get")) {
                property = name.substring(3);
            }

            // Repeated fields: getTagsList gives property TagsList and field name tags.
            // OrBuilderList getters and a bare getList are skipped, and the getter must return
            // exactly java.util.List.
            if (property.endsWith("List") && !property.endsWith("OrBuilderList") && !property.equals("List")) {
                String capitalizedProperty = property.substring(0, 1).toLowerCase() + property.substring(1, property.length() - 4);
                Method getter = (Method)getters.get(name);

                if (getter != null && getter.getReturnType().equals(List.class)) {
                    printField(sb, offset, toSnakeCase(capitalizedProperty), GeneratedMessageBase.invokeOrDie(getter, message));
                    continue;
                }
            }

            // Map fields are trimmed the same way, so getLabelsMap becomes labels, but only
            // through a public, non-deprecated getter declared to return Map.
            if (property.endsWith("Map") && !property.equals("Map")) {
                String mapName = property.substring(0, 1).toLowerCase() + property.substring(1, property.length() - 3);
                Method getter = (Method)getters.get(name);

                if (getter != null && getter.getReturnType().equals(Map.class) && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    printField(sb, offset, toSnakeCase(mapName), GeneratedMessageBase.invokeOrDie(getter, message));
                    continue;
                }
            }

            // Any other getter counts as a singular field only if a method named set plus the
            // property exists.
            Method setter = (Method)setters.get("set" + property);

            if (setter != null) {
                // Skips the byte twin of a string field, so NameBytes is skipped when getName
                // exists and the field prints once.
                if (property.endsWith("Bytes") && getters.containsKey("get" + property.substring(0, property.length() - 5))) {
                    continue;
                }

                // Lowercases only the first letter so toSnakeCase adds no leading underscore:
                // AppId becomes appId, then app_id.
                String fieldName = property.substring(0, 1).toLowerCase() + property.substring(1);
                Method getter = (Method)getters.get("get" + property);
                Method hasMethod = (Method)getters.get("has" + property);

                if (getter != null) {
                    Object value = GeneratedMessageBase.invokeOrDie(getter, message);

                    // Without a has-method, only values other than the type's default are printed.
                    if (hasMethod == null) {
                        if (value instanceof Boolean) {
                            if (!(Boolean)value) {
                            } else {
                                printField(sb, offset, toSnakeCase(fieldName), value);
                            }
                        } else if (value instanceof Integer) {
                            if (((Integer)value).intValue() != 0) {
                                printField(sb, offset, toSnakeCase(fieldName), value);
                            }
                        } else if (value instanceof Float) {
                            // Comparing raw bits means -0.0 is printed while +0.0 is skipped.
                            if (Float.floatToRawIntBits(((Float)value).floatValue()) != 0) {
                                printField(sb, offset, toSnakeCase(fieldName), value);
                            }
                        } else if (value instanceof Double) {
                            if (Double.doubleToRawLongBits(((Double)value).doubleValue()) != 0L) {
                                printField(sb, offset, toSnakeCase(fieldName), value);
                            }
                        } else if (value instanceof String) {
                            if (!value.equals("")) {
                                printField(sb, offset, toSnakeCase(fieldName), value);
                            }
                        } else if (value instanceof ByteString) {
                            if (!value.equals(ByteString.EMPTY)) {
                                printField(sb, offset, toSnakeCase(fieldName), value);
                            }
                        } else if (value instanceof GeneratedMessageBase) {
                            // A nested message counts as unset only when it is the default
                            // instance itself, compared by reference.
                            if (value != ((GeneratedMessageBase)value).getDefaultInstanceForType()) {
                                printField(sb, offset, toSnakeCase(fieldName), value);
                            }
                        } else if (value instanceof Enum) {
                            // Enums are skipped at ordinal 0, the first declared constant.
                            if (((Enum)value).ordinal() != 0) {
                                printField(sb, offset, toSnakeCase(fieldName), value);
                            }
                        } else {
                            // Types not listed above, such as Long, are always printed, even when
                            // zero.
                            printField(sb, offset, toSnakeCase(fieldName), value);
                        }
                    } else if (((Boolean)GeneratedMessageBase.invokeOrDie(hasMethod, message)).booleanValue()) {
                        printField(sb, offset, toSnakeCase(fieldName), value);
                    }
                }
            }
        }

        if (message instanceof ProtoBase) {
            ProtoBase extendableMessage = (ProtoBase)message;
            throw null;
        }

        // Unknown fields, when present, go last, with the current offset passed along.
        UnknownFields unknownFields = ((GeneratedMessageBase)message).unknownFields;
        if (unknownFields != null) {
            unknownFields.printTo(sb, offset);
        }
    }

    public static final void printField(StringBuilder sb, int offset, String name, Object value) {
        // Lists and maps print one line per element or entry under the same name, so an empty list
        // or map prints nothing.
        if (value instanceof List) {
            Iterator listIterator = ((List)value).iterator();

            while (listIterator.hasNext()) {
                printField(sb, offset, name, listIterator.next());
            }
            return;
        }

        if (value instanceof Map) {
            Iterator mapIterator = ((Map)value).entrySet().iterator();

            while (mapIterator.hasNext()) {
                printField(sb, offset, name, mapIterator.next());
            }
            return;
        }

        // Each field starts on a new line indented by offset spaces; an offset of 2 gives two
        // spaces before the name.
        sb.append('\n');
        int i;
        for (i = 0; i < offset; ++i) {
            sb.append(' ');
        }
        sb.append(name);

        // The string is turned into UTF-8 bytes first so it shares the escaping used for
        // ByteString values.
        if (value instanceof String) {
            sb.append(": \"");
            sb.append(StringEscaper.escapeBytes(ByteString.copyFromUtf8((String)value)));
            sb.append('\"');
            return;
        }

        if (value instanceof ByteString) {
            sb.append(": \"");
            sb.append(StringEscaper.escapeBytes((ByteString)value));
            sb.append('\"');
            return;
        }

        // A nested message opens a brace, prints its own fields two spaces deeper, and closes on a
        // new line at this field's indent.
        if (value instanceof GeneratedMessageBase) {
            sb.append(" {");
            printFields((GeneratedMessageBase)value, sb, offset + 2);
            sb.append("\n");
            for (i = 0; i < offset; ++i) {
                sb.append(' ');
            }
            sb.append("}");
            return;
        }

        // A map entry prints as a block with key and value subfields, each two spaces deeper.
        if (value instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry entry = (Map.Entry)value;
            printField(sb, offset + 2, "key", entry.getKey());
            printField(sb, offset + 2, "value", entry.getValue());
            sb.append("\n");
            for (i = 0; i < offset; ++i) {
                sb.append(' ');
            }
            sb.append("}");
            return;
        }

        // Anything else, such as a number, boolean or enum, prints through its toString.
        sb.append(": ").append(value);
    }

    /**
     * Puts an underscore before each uppercase letter and lowercases it: appId gives app_id, while
     * a leading capital, as in AppId, gives _app_id.
     */
    public static final String toSnakeCase(String name) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < name.length(); ++i) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(c));
        }
        return sb.toString();
    }
}
