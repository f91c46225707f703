// Stand-in for Epic Fight's collider: a count of boxes with their half sizes and centre.
package yesman.epicfight.api.collider;

public record MultiOBBCollider(int count, double sizeX, double sizeY, double sizeZ, double centerX, double centerY, double centerZ) {
}
