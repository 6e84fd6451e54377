/*
 * Vector helpers measure the distance between positions, either in full, horizontally or
 * vertically, and two probes tell whether a location stands on or beside stairs or slabs. Every
 * helper changes its arguments in place: vectors are flattened or subtracted, and the probes move
 * the Location they are given, so callers must pass copies if they still need the originals. Each
 * probe looks half a block below the point, then shifts it sideways on X and then on Z to test the
 * neighbouring block.
 */
package main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

public class MovementUtil {
	
	/**
	 * Bukkit's subtract alters a, so after the call a holds a minus b; for example a = (3,0,4) and
	 * b = (0,0,0) give 5.
	 */
	public static double offSet(Vector a, Vector b)
	  {
	    return a.subtract(b).length();
	  }
	  
	  
	 

	  public static Vector getHorizontalVector(Vector v)
	  {
	    v.setY(0);
	    return v;
	  }

	  public static Vector getVerticalVector(Vector v)
	  {
	    v.setX(0);
	    v.setZ(0);
	    return v;
	  }
	  //Horizontal
	  public Double differenceHorizontal(Vector VectorA,Vector VectorB){
		  Vector DiffA = getHorizontalVector(VectorA);
		  Vector DiffB = getHorizontalVector(VectorB);
		  return offSet(DiffA,DiffB);
	  }
	  //Verticle
	  public Double differenceVerticle(Vector VectorA,Vector VectorB){
		  Vector DiffA = getVerticalVector(VectorA);
		  Vector DiffB = getVerticalVector(VectorB);
		  return offSet(DiffA,DiffB);
	  }
	  

	public boolean onStairs(Location Location1){
		boolean onStairs = false;
		// Lowers the probe by half a block, so a player at y = 64.0 is tested against the block at
		// y = 63.5, which is block 63.
		Location1.setY(Location1.getY()-0.5);
		Material block = Location1.getBlock().getType();
		if(block == Material.DARK_OAK_STAIRS || 
				block == Material.ACACIA_STAIRS || 
				block == Material.BRICK_STAIRS || 
				block == Material.COBBLESTONE_STAIRS || 
				block == Material.BIRCH_WOOD_STAIRS || 
				block == Material.JUNGLE_WOOD_STAIRS || 
				block == Material.NETHER_BRICK_STAIRS || 
				block == Material.QUARTZ_STAIRS || 
				block == Material.RED_SANDSTONE_STAIRS || 
				block == Material.SANDSTONE_STAIRS || 	
				block == Material.SMOOTH_STAIRS || 
				block == Material.SPRUCE_WOOD_STAIRS || 
				block == Material.WOOD_STAIRS){						
			onStairs = true;
		}
		if(onStairs == false){
			// This holds unless the X fraction is exactly 0.5. A fraction below 0.5 probes the
			// block at lower X and one above it probes the block at higher X; for example X = 10.3
			// becomes 9.79 (block 9) and X = 10.7 becomes 11.21 (block 11).
			if(Math.abs(Location1.getX() - Location1.getBlockX()) > 0.5 || Math.abs(Location1.getX() - Location1.getBlockX()) < 0.5){
				if(Math.abs(Location1.getX() - Location1.getBlockX()) < 0.5){
					Location1.setX((Location1.getX()-0.51));
				}else{
					Location1.setX((Location1.getX()+0.51));
				}
				Material sideBlock = Location1.getBlock().getType();
				if(sideBlock == Material.DARK_OAK_STAIRS || 
						sideBlock == Material.ACACIA_STAIRS || 
						sideBlock == Material.BRICK_STAIRS || 
						sideBlock == Material.BIRCH_WOOD_STAIRS ||
						sideBlock == Material.COBBLESTONE_STAIRS || 
						sideBlock == Material.JUNGLE_WOOD_STAIRS || 
						sideBlock == Material.NETHER_BRICK_STAIRS || 
						sideBlock == Material.QUARTZ_STAIRS || 
						sideBlock == Material.RED_SANDSTONE_STAIRS || 
						sideBlock == Material.SANDSTONE_STAIRS || 	
						sideBlock == Material.SMOOTH_STAIRS||
						sideBlock == Material.SPRUCE_WOOD_STAIRS || 
						sideBlock == Material.WOOD_STAIRS){
					onStairs = true;
				}
			}
		}
		if(onStairs == false){
			// Any X shift from the step before stays in the location, so this probe reads the
			// block diagonal to the original point.
			if(Math.abs(Location1.getZ() - Location1.getBlockZ()) > 0.5 || Math.abs(Location1.getZ() - Location1.getBlockZ()) < 0.5){
				if(Math.abs(Location1.getZ() - Location1.getBlockZ()) < 0.5){
					Location1.setZ((Location1.getZ()-0.51));
				}else{
					Location1.setZ((Location1.getZ()+0.51));
				}
				Material sideBlock = Location1.getBlock().getType();
				if(sideBlock == Material.DARK_OAK_STAIRS || 
						sideBlock == Material.ACACIA_STAIRS || 
						sideBlock == Material.BRICK_STAIRS || 
						sideBlock == Material.BIRCH_WOOD_STAIRS ||
						sideBlock == Material.COBBLESTONE_STAIRS || 
						sideBlock == Material.JUNGLE_WOOD_STAIRS || 
						sideBlock == Material.NETHER_BRICK_STAIRS || 
						sideBlock == Material.QUARTZ_STAIRS || 
						sideBlock == Material.RED_SANDSTONE_STAIRS || 
						sideBlock == Material.SANDSTONE_STAIRS || 	
						sideBlock == Material.SMOOTH_STAIRS||
						sideBlock == Material.SPRUCE_WOOD_STAIRS || 
						sideBlock == Material.WOOD_STAIRS){
					onStairs = true;
				}
			}
		}
			
		return onStairs;
	}
	public boolean onSlabs(Location Location1){
		boolean onSlabs = false;
		Location1.setY(Location1.getY()-0.5);
		Material block = Location1.getBlock().getType();
		if(block == Material.STEP||
				block == Material.DOUBLE_STEP ||
				block == Material.WOOD_DOUBLE_STEP ||
				block == Material.WOOD_STEP){   					
			onSlabs = true;
		}
		if(onSlabs == false){
			// Unlike onStairs, the side block is read even when the fraction is exactly 0.5; with
			// no shift, the same block as the first check is read again.
			if(Math.abs(Location1.getX() - Location1.getBlockX()) > 0.5 || Math.abs(Location1.getX() - Location1.getBlockX()) < 0.5){
				if(Math.abs(Location1.getX() - Location1.getBlockX()) < 0.5){
					Location1.setX((Location1.getX()-0.51));
				}else{
					Location1.setX((Location1.getX()+0.51));
				}
			}

			Material sideBlock = Location1.getBlock().getType();
			if(sideBlock == Material.STEP||
					sideBlock == Material.DOUBLE_STEP ||
					sideBlock == Material.WOOD_DOUBLE_STEP ||
					sideBlock == Material.WOOD_STEP){   			
				onSlabs = true;
			}
		}
		if(onSlabs == false){
			// Any X shift made above is kept, so, as in onStairs, this reads the diagonal
			// neighbour.
			if(Math.abs(Location1.getZ() - Location1.getBlockZ()) > 0.5 || Math.abs(Location1.getZ() - Location1.getBlockZ()) < 0.5){
				if(Math.abs(Location1.getZ() - Location1.getBlockZ()) < 0.5){
					Location1.setZ((Location1.getZ()-0.51));
				}else{
					Location1.setZ((Location1.getZ()+0.51));
				}

			}

			Material sideBlock = Location1.getBlock().getType();
			if(sideBlock == Material.STEP ||
					sideBlock == Material.DOUBLE_STEP ||
					sideBlock == Material.WOOD_DOUBLE_STEP ||
					sideBlock == Material.WOOD_STEP){   					
				onSlabs = true;
			}
		}

		return onSlabs;
	}
}
