/*
 * Declares an empty type with no members, which IpcConnection receives as a constructor argument.
 */
package app.rpc;

public final class IpcUtils {}
