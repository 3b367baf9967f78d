/**
 * The interface Game and Intro implement. No member of it is read: Game declares its own tables.
 */
public interface Const {
}
