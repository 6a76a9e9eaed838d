// Stand-in for Forge's SimpleNetworkWrapper: keeps its channel name.
package net.minecraftforge.fml.common.network.simpleimpl;

public class SimpleNetworkWrapper {
    public final String name;

    public SimpleNetworkWrapper(String name){this.name = name;}
}
