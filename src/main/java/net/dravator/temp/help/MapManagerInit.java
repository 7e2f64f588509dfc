package net.dravator.temp.help;

/**
 * The map SDK's manager, held by the application; the map screens that set it belong to the larger
 * program.
 */
public class MapManagerInit {
}
