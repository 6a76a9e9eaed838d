// Stand-in for the game and Forge starting the mod: LaunchGame <data dir> [<mod id> <version> <URL>]...
import com.draradex.r2s_core.R2SCore;
import com.draradex.r2s_core.core.network.proxies.CommonProxy;
import com.draradex.r2s_core.version.ModVersionRegistry;
import java.io.File;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class LaunchGame {
    public static void main(String[] args) throws Exception {
        Minecraft game = new Minecraft(new File(args[0]));
        for (int i = 1; i + 2 < args.length; i += 3) {ModVersionRegistry.registerMod(args[i], args[i], args[i + 1], args[i + 2]);} // other mods' pre-init
        // Always the client-side class, whereas Forge chooses the proxy by the running side.
        String side = R2SCore.class.getField("proxy").getAnnotation(SidedProxy.class).clientSide();
        R2SCore.proxy = (CommonProxy) Class.forName(side).newInstance();
        R2SCore mod = new R2SCore();
        mod.preInit(new FMLPreInitializationEvent());
        mod.init(new FMLInitializationEvent());
        mod.postInit(new FMLPostInitializationEvent());
        game.field_71439_g = new EntityPlayer(); // the player joins a world
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(game.field_71439_g));
    }
}
